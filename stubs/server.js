// Stand-in for the Realtime Database at promo-db.example, which can't be had here: firebase-server
// speaks the Firebase client's protocol over https on port 443 and serves the JSON file given as argument.
const fs = require('fs');
const https = require('https');
const FirebaseServer = require('firebase-server');

const server = https.createServer({key: fs.readFileSync(__dirname + '/key.pem'), cert: fs.readFileSync(__dirname + '/cert.pem')});
server.listen(443, () => new FirebaseServer({server}, 'promo-db.example', JSON.parse(fs.readFileSync(process.argv[2]))));
